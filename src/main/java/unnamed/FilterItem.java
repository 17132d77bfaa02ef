package unnamed;

// A picker entry: its thumbnail drawable and the label that names its asset files
public class FilterItem {

    // ========== FIELDS ========== //
    public final int imageId;
    public final String path;

    // ========== CONSTRUCTOR ========== //
    public FilterItem(int imageId, String path) {
        this.imageId = imageId;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
