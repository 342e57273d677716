/*
 * A numeric EditText that hides its own background and cursor and draws six square boxes instead,
 * with one digit in each. A length filter caps input at six characters. The text watcher forwards
 * each change to the listener, redraws, and calls onInputCompleted whenever the text reaches six
 * characters. onMeasure asks for room for six 44 dp boxes with 8 dp gaps, and onDraw shrinks the
 * boxes when the view ends up narrower.
 */
package com.lemon.sxkt.view.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;

/**
 * 短信验证码输入：6 个方格逐位显示数字，输满 6 位回调 onInputCompleted
 */
public class VerificationCodeInput extends EditText implements VerificationAction {
    private static final int FIGURES = 6;
    /**
     * Optional; every callback checks it for null.
     */
    private OnVerificationCodeChangedListener listener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float boxSize;
    private final float boxMargin;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxSize = dp2px(44);
        boxMargin = dp2px(8);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        setCursorVisible(false);
        // Long-press is off, which keeps the text selection menu from opening over the boxes.
        setLongClickable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp2px(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp2px(22));
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorImportantText));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires each time the length becomes six, so deleting and retyping the last digit
                // reports completion again.
                if (s.length() == FIGURES && listener != null) {
                    listener.onInputCompleted(s);
                }
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred width is 6 × 44 + 5 × 8 = 304 dp and height 44 dp; resolveSize limits these to
        // what the parent allows.
        int width = (int) (FIGURES * boxSize + (FIGURES - 1) * boxMargin);
        int height = (int) boxSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 方格在可用宽度内均分，内容不超过 6 位
        float size = Math.min(boxSize, (getWidth() - (FIGURES - 1) * boxMargin) / FIGURES);
        // With a 250 px wide view at density 2 (gaps of 16 px), the side is min(88, (250 − 80) /
        // 6), about 28.3 px; top centres the boxes vertically.
        float top = (getHeight() - size) / 2;
        String code = getText().toString();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving by half of ascent plus descent puts the middle of the glyphs at the box centre.
        float baseline = top + size / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < FIGURES; i++) {
            // Boxes start at x = 0 and are not centred, so any extra width stays on the right.
            float left = i * (size + boxMargin);
            // Filled boxes and, while focused, the box at the next empty index use the accent
            // colour; the rest use the line colour.
            boolean current = i == code.length() && isFocused();
            boxPaint.setColor(ContextCompat.getColor(getContext(), current || i < code.length()
                    ? R.color.colorAccent : R.color.colorDetailsLine));
            canvas.drawRect(left, top, left + size, top + size, boxPaint);
            if (i < code.length()) {
                canvas.drawText(String.valueOf(code.charAt(i)), left + size / 2, baseline, textPaint);
            }
        }
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
