/*
 * Renders a text sticker. The setters change the text, paint, alignment and background. build()
 * must then run before getWidth, getHeight or draw, because layout stays null until it does. draw
 * paints the scaled background at (x, y) and the text inset by the padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

// A text sticker: the laid out text on its background, padded on every side
public class StickerView extends StickerItem {

    // ========== FIELDS ========== //
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is 16 dp converted to pixels; density 2 gives 32.
     */
    public final int padding;
    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public Bitmap backgroundBitmap;
    public StaticLayout layout;

    // ========== CONSTRUCTOR ========== //
    public StickerView(Context context) {
        // The text size is 32 dp, so density 3 gives 96 px.
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(32 * density);
        padding = (int) (16 * density);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setBackgroundDrawable(Drawable background) {
        // Only BitmapDrawable is accepted; any other drawable throws ClassCastException.
        backgroundBitmap = ((BitmapDrawable) background).getBitmap();
    }

    // Lays the text out as wide as its widest line and scales the background to fit around it
    public void build() {
        // The width is the rounded-up width of the unbroken text, so lines break only at newlines;
        // line spacing is 1x with nothing added.
        layout = new StaticLayout(text, paint, (int) Math.ceil(Layout.getDesiredWidth(text, paint)), alignment, 1, 0, false);
        // This must follow the layout, because getWidth and getHeight read it; it also needs a
        // background set first.
        backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, getWidth(), getHeight(), true);
    }

    @Override
    public int getWidth() {
        // A 200 px layout with 32 px padding gives 264.
        return layout.getWidth() + 2 * padding;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(backgroundBitmap, x, y, null);
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x + padding, y + padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
