/*
 * Holds one immutable red, green and blue triple, read through three getters, as a single entry of
 * the tint table.
 */
package unnamed;

// One tint of the colour-temperature table
public class RgbColor {

    // ========== FIELDS ========== //
    public final int red, green, blue;

    // ========== CONSTRUCTOR ========== //
    public RgbColor(int red, int green, int blue) {
        // The values are stored as given, with no clamping to 0..255.
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
