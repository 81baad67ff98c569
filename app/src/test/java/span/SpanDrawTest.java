package span;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpanDrawTest {
    private static final int[] RED_TO_BLUE = {Color.RED, Color.BLUE};

    /** Average colour of the non-white pixels in a box: {red, green, blue, count, dark count}. */
    private static int[] ink(Bitmap bitmap, int x0, int y0, int x1, int y1) {
        long r = 0, g = 0, b = 0;
        int count = 0, dark = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) + Color.green(c) + Color.blue(c) > 600) continue;
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                count++;
                if (Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c))) < 80) dark++;
            }
        }
        return count == 0 ? new int[5] : new int[]{(int) (r / count), (int) (g / count), (int) (b / count), count, dark};
    }

    @Test
    public void gradientAndOutlinedSpansDrawOnACanvas() throws Exception {
        SpannableStringBuilder text = new SpannableStringBuilder("HORIZON plain OUTLINE\nVERTICAL");
        text.setSpan(new GradientSpan().setColors(RED_TO_BLUE), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new OutlineSpan().setStrokeColor(0xFF00AA00).setStrokeWidth(3), 14, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new GradientSpan().setColors(RED_TO_BLUE).setGradientMode(1), 22, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        paint.setFakeBoldText(true);
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, 1000).setIncludePad(true).build();
        Bitmap bitmap = Bitmap.createBitmap(1000, layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/spans.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        int top = layout.getLineTop(0), bottom = layout.getLineBottom(0);
        int left = (int) layout.getPrimaryHorizontal(0), right = (int) layout.getPrimaryHorizontal(7);
        int quarter = (right - left) / 4;
        int[] start = ink(bitmap, left, top, left + quarter, bottom);
        int[] end = ink(bitmap, right - quarter, top, right, bottom);
        assertTrue("red at the start " + start[0] + "/" + start[2], start[3] > 50 && start[0] > 2 * start[2]);
        assertTrue("blue at the end " + end[0] + "/" + end[2], end[3] > 50 && end[2] > 2 * end[0]);

        int[] plain = ink(bitmap, (int) layout.getPrimaryHorizontal(8), top, (int) layout.getPrimaryHorizontal(13), bottom);
        assertTrue("plain text after a gradient stays black", plain[3] > 50 && Math.abs(plain[0] - plain[2]) < 10);

        int[] outline = ink(bitmap, (int) layout.getPrimaryHorizontal(14), top, (int) layout.getPrimaryHorizontal(21), bottom);
        assertTrue("green outline", outline[3] > 50 && outline[1] > outline[0] + 40 && outline[1] > outline[2] + 40);
        assertEquals("no black fill inside the outline", 0, outline[4]);

        int baseline = layout.getLineBaseline(1);
        int glyphTop = baseline + (int) paint.ascent(), glyphBottom = baseline + (int) paint.descent();
        int third = (glyphBottom - glyphTop) / 3;
        int x0 = (int) layout.getPrimaryHorizontal(22), x1 = (int) layout.getLineRight(1);
        int[] upper = ink(bitmap, x0, glyphTop, x1, glyphTop + third);
        int[] lower = ink(bitmap, x0, glyphBottom - third, x1, glyphBottom);
        assertTrue("vertical: red above " + upper[0] + "/" + upper[2], upper[3] > 50 && upper[0] > upper[2]);
        assertTrue("vertical: blue below " + lower[0] + "/" + lower[2], lower[3] > 20 && lower[2] > lower[0]);
    }

    @Test
    public void spansLeaveThePaintAndMeasureAnew() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setAlpha(128);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        GradientSpan gradient = new GradientSpan().setColors(RED_TO_BLUE);
        gradient.getSize(paint, "text", 0, 4, null);
        gradient.draw(canvas, "text", 0, 4, 0, 0, 50, 100, paint);
        assertNull(paint.getShader());
        assertEquals(128, paint.getAlpha());

        CompositeSpan composite = new CompositeSpan(new GradientSpan().setColors(RED_TO_BLUE), new OutlineSpan());
        int wide = composite.getSize(paint, "a much longer text", 0, 18, null);
        int narrow = composite.getSize(paint, "ab", 0, 2, null);
        assertEquals((int) paint.measureText("ab"), narrow);
        assertTrue(wide > narrow);
    }
}
