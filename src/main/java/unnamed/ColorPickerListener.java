package unnamed;

// Answers of a colour choice
public interface ColorPickerListener {
    void onColorSelected(int position, int color);

    void onColorDialogDismissed(int position);
}
