package unnamed;

// A font of the text screen: its display name and its file under assets FX_fontfile/
public class FontItem {

    // ========== FIELDS ========== //
    public final String name, fileName;

    // ========== CONSTRUCTOR ========== //
    public FontItem(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
