package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

// Fragment with one text input that shows the keyboard when focused
public class FormFragment extends Fragment {

    // ========== FIELDS ========== //
    public View inputView;

    // ========== LIFECYCLE ========== //
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inputView = new EditText(getActivity());
        inputView.setOnFocusChangeListener(new SoftInputFocusListener(this));
        return inputView;
    }
}
