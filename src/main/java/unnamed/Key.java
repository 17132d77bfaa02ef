package unnamed;

// Identifies the source of loaded data
public interface Key {
}
