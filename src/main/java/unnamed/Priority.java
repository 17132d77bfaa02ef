package unnamed;

// Priority of a fetch
public enum Priority {
    NORMAL
}
