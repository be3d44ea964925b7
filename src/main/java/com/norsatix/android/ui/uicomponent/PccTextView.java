/*
 * Text view that draws its own ellipsis within a line limit and adjusts input type flags. Every
 * setText records the full text. onLayout and onPreDraw then call ellipsizeText, which keeps the
 * lines before the last visible one and ellipsizes the first line of what follows to the view
 * width. It writes the result through super.setText, so the recorded full text stays untouched.
 * Attributes read in init set the line limit, single-line mode, whether custom ellipsizing runs
 * and a typeface, and setRawInputType adds no-suggestions and strips auto-correct and
 * auto-complete for EditText subclasses.
 */
package com.norsatix.android.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import filters.text.EllipsizeCallbackWrapper;
import filters.widget.ImeSetup;
import com.norsatix.ceandroid.R;
import filters.ui.UiUtils;

public class PccTextView extends AppCompatTextView {

    /**
     * Full text from the last setText call; ellipsizeText always cuts from this, never from the
     * shown text, so repeated passes do not shorten it further.
     */
    public CharSequence originalText;
    /**
     * Buffer type from the same call, reused when the shortened text is set.
     */
    public BufferType bufferType;

    public boolean singleLine = false;
    /**
     * Integer.MAX_VALUE means no limit, so ellipsizeText falls back to the layout's own line
     * count.
     */
    public int maxLines = Integer.MAX_VALUE;
    /**
     * Null until setEllipsizeCallback gets a non-null callback; then passed to TextUtils.ellipsize
     * on each pass.
     */
    public TextUtils.EllipsizeCallback ellipsizeCallback;
    public boolean enableCustomEllipsize = true;

    public PccTextView(Context context) {
        super(context);
        init(context, null);
    }

    public PccTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PccTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        ImeSetup imeSetup = new ImeSetup(this);
        imeSetup.setUp();
        imeSetup.apply();

        // Values are read by their position in this array: 0 maxLines, 1 singleLine, 2
        // useCustomEllipsize, 3 typeface. Custom ellipsizing defaults to on.
        TypedArray ta = context.obtainStyledAttributes(
            attrs, new int[]{
                android.R.attr.maxLines,
                android.R.attr.singleLine,
                R.attr.useCustomEllipsize,
                R.attr.typeface
            }
        );
        String typefaceString = null;
        try {
            maxLines = ta.getInt(0, Integer.MAX_VALUE);
            singleLine = ta.getBoolean(1, false);
            enableCustomEllipsize = ta.getBoolean(2, true);
            typefaceString = ta.getString(3);
        } finally {
            ta.recycle();
        }

        // For multi-line text the line limit is applied and horizontal scrolling is turned off;
        // the transformation method with empty tables maps no characters and takes the place of
        // any transformation method set before.
        if (!singleLine) {
            setMaxLines(maxLines);
            setHorizontallyScrolling(false);

            setTransformationMethod(new ReplacementTransformationMethod() {
                @Override
                public char[] getOriginal() {
                    return new char[0];
                }

                @Override
                public char[] getReplacement() {
                    return new char[0];
                }
            });
        }

        // The custom typeface is not applied in edit mode
        if (!isInEditMode() && typefaceString != null && typefaceString.length() > 0) {
            setTypeface(UiUtils.loadTypeface(context, typefaceString));
        }
    }

    /**
     * MARQUEE and no ellipsize both count as inactive, so onLayout and onPreDraw skip the custom
     * pass for them.
     */
    public final boolean isEllipsizeActive() {
        TextUtils.TruncateAt ellipse = getEllipsize();
        return ellipse == TextUtils.TruncateAt.END || ellipse == TextUtils.TruncateAt.MIDDLE || ellipse == TextUtils.TruncateAt.START;
    }

    public void ellipsizeText() {
        if (enableCustomEllipsize && !TextUtils.isEmpty(originalText)) {
            Layout layout = getLayout();
            // Space for text inside the compound paddings, clamped at 0 while the view has no
            // width yet.
            int widthMax = Math.max(0, getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
            // Before the first layout pass getLayout is null, so a StaticLayout of the full text
            // at that width is built to find the line breaks.
            if (layout == null)
                layout = new StaticLayout(originalText, 0, originalText.length(), getPaint(), widthMax, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            // Example: 5 laid-out lines with maxLines 2 give lc 2, and last is the start offset of
            // the second line; in single-line mode last is 0, so the whole text is the tail.
            int lc = Math.min(layout.getLineCount(), maxLines);
            int last = layout.getLineStart(singleLine ? 0 : lc - 1);

            String text = originalText.subSequence(last, originalText.length()).toString();
            String[] linesWithoutLineChars = text.split("\\r?\\n");
            // Only the tail's first line is ellipsized: a tail of "tail line\nmore" splits into
            // "tail line" and "more", so ellipsizeEnd is 9.
            int ellipsizeEnd = linesWithoutLineChars.length > 0 ? linesWithoutLineChars[0].length() : text.length();

            // preserveLength is passed as true for START and MIDDLE only; the kept prefix is
            // joined with this result below.
            CharSequence ellipsized = TextUtils.ellipsize(originalText.subSequence(last, originalText.length()).subSequence(0, ellipsizeEnd), getPaint(), widthMax, getEllipsize(), getEllipsize() != TextUtils.TruncateAt.END, ellipsizeCallback);
            CharSequence output = originalText.subSequence(0, last);
            if (!TextUtils.isEmpty(ellipsized)) {
                if (output instanceof Spanned && ellipsized instanceof Spanned) {
                    // Spans of the ellipsized text are copied onto a new builder; a TextAppearanceSpan
                    // that is also used by the preceding text is replaced by a fresh copy
                    Spanned ssfb = (Spanned) output;
                    Spanned ss = (Spanned) ellipsized;
                    Object[] ospans = ssfb.getSpans(0, ssfb.length(), Object.class);
                    Object[] spans = ss.getSpans(0, ss.length(), Object.class);
                    Spannable tmp = new SpannableStringBuilder(ellipsized.toString());
                    for (int i = 0; i < spans.length; i++) {
                        Object obj = spans[i];
                        int s = ss.getSpanStart(obj);
                        int e = ss.getSpanEnd(obj);
                        int flags = ss.getSpanFlags(obj);
                        for (int j = 0; j < ospans.length; j++) {
                            // A span object can hold only one range in a Spannable, so reusing the
                            // prefix's TextAppearanceSpan in the joined text would move it off the
                            // prefix; the copy gets a range of its own.
                            if (ospans[j] == spans[i] && spans[i] instanceof TextAppearanceSpan) {
                                TextAppearanceSpan tas = (TextAppearanceSpan) spans[i];
                                obj = new TextAppearanceSpan(tas.getFamily(), tas.getTextStyle(), tas.getTextSize(), tas.getTextColor(), tas.getLinkTextColor());
                                break;
                            }
                        }
                        tmp.setSpan(obj, s, e, flags);
                    }
                    ellipsized = tmp;
                }
                output = TextUtils.concat(output, ellipsized);

                // With END, a "…" is appended when the tail was shortened without
                // TextUtils.ellipsize adding one: "tail line\nmore" ellipsized to "tail line"
                // differs from the tail and has no trailing ellipsis, so the output ends "tail
                // line…".
                if (getEllipsize() == TextUtils.TruncateAt.END && !TextUtils.equals(text, ellipsized) && !ellipsized.toString().endsWith("\u2026")) {
                    output = TextUtils.concat(output, "…");
                }
            }
            if (!TextUtils.equals(output, getText())) {
                // super.setText keeps originalText as the full text; the equality check skips a
                // set, and the relayout it would cause, when nothing changed between passes.
                super.setText(output, bufferType);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the superclass has laid out, so getLayout and getWidth reflect the new size.
        if (enableCustomEllipsize && isEllipsizeActive() && !TextUtils.isEmpty(originalText)) {
            ellipsizeText();
        }
    }

    @Override
    public boolean onPreDraw() {
        // Repeated just before drawing, after which the normal pre-draw handling goes on.
        if (enableCustomEllipsize && isEllipsizeActive() && !TextUtils.isEmpty(originalText)) {
            ellipsizeText();
        }
        return super.onPreDraw();
    }

    /**
     * A null callback is ignored and leaves any earlier wrapper in place.
     */
    public void setEllipsizeCallback(TextUtils.EllipsizeCallback callback) {
        if (callback != null)
            ellipsizeCallback = new EllipsizeCallbackWrapper(this, callback);
    }

    public static final int NO_FLAGS = 0;
    /**
     * Set while this override changes the input type itself, so a nested call back into
     * setRawInputType skips the adjustment.
     */
    public boolean applyingInputType = false;

    @Override
    public void setRawInputType(int type) {
        super.setRawInputType(type);

        if (!applyingInputType) {
            applyingInputType = true;
            // Only EditText subclasses or the layout editor get the adjusted flags; other text
            // views keep the raw type.
            if ((Object) this instanceof EditText || isInEditMode()) {
                int inputType = getInputType();

                // We *always* want to set NO_SUGGESTIONS
                inputType = inputType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;

                // turn off auto-correct and auto-complete
                inputType = inputType & ~InputType.TYPE_TEXT_FLAG_AUTO_CORRECT & ~InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;

                // without a text variation, the visible password variation is used
                if ((inputType & 0xf0) == NO_FLAGS) {
                    // setInputType can switch to a monospace typeface for password variations, so
                    // the current typeface is saved and set back afterwards.
                    Typeface tf = getTypeface();
                    setInputType(inputType | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    setTypeface(tf);
                } else {
                    setInputType(inputType);
                }
            }

            applyingInputType = false;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every text set from outside is recorded whole before display, for ellipsizeText to cut
        // from.
        originalText = text;
        bufferType = type;
        super.setText(text, type);
    }
}
