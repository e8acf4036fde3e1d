package app.util;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * The class that stored some specific methods.
 */
public class StringUtils {

    /**
     * Scales the offset of a value from the base value.
     *
     * @param value value to be scaled
     * @param base base value
     * @param scale multiplier of the offset
     * @param divisor divisor of the scaled offset
     * @return scaled offset
     */
    public static int proportion(
            final int value,
            final int base,
            final int scale,
            final int divisor
    ) {
        // Integer division truncates toward zero: value 15, base 10, scale 3, divisor 4 gives 15 /
        // 4 = 3. A divisor of 0 throws ArithmeticException.
        return (value - base) * scale / divisor;
    }

    /**
     * The caller's builder is changed in place, so it still holds the appended text afterwards.
     */
    public static String appendDescription(
            RecyclerView view, StringBuilder sb
    ){
        sb.append(view.A());
        return sb.toString();
    }

    public static String concatWithFragment(
            String text,
            Fragment fragment,
            String thenText) {
        // A null argument shows up as the word null; the fragment contributes its toString().
        return text  + fragment + thenText;
    }

    public static String concat(String text, String text1){
        return text + text1;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String text){
        // The position description comes before the text, in the caller's builder.
        sb.append(parser.getPositionDescription());
        sb.append(text);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String toAppend){
        StringBuilder sb = new StringBuilder();
        return sb.append(toAppend);
    }

}
