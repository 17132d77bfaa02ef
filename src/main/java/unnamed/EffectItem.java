package unnamed;

// An entry of the filter list: its effect and thumbnail drawable
public class EffectItem {

    // ========== FIELDS ========== //
    public final int id, thumbId;
    public final EffectFilter filter;

    // ========== CONSTRUCTOR ========== //
    public EffectItem(int id, EffectFilter filter, int thumbId) {
        this.id = id;
        this.filter = filter;
        this.thumbId = thumbId;
    }

    public EffectFilter getFilter() {
        return filter;
    }
}
