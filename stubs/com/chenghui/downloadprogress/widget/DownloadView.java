// Stand-in for DownloadView (com.chenghui.downloadprogress): a download button that draws a 0-100 progress
// bar behind its centred text. start() plays a short press animation, then calls startComplete().
package com.chenghui.downloadprogress.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DownloadView extends View {
	public interface OnCompleteListener {
		void startComplete();
	}

	private String text = "下载";
	private int progress;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final float d;

	public DownloadView(Context context) {
		this(context, null);
	}

	public DownloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		d = getResources().getDisplayMetrics().density;
		paint.setTextSize(15 * d);
		paint.setTextAlign(Paint.Align.CENTER);
		setClickable(true);
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public void start(final OnCompleteListener listener) {
		animate().scaleX(0.9f).scaleY(0.9f).setDuration(150).withEndAction(new Runnable() {
			public void run() {
				animate().scaleX(1f).scaleY(1f).setDuration(150).withEndAction(new Runnable() {
					public void run() {
						listener.startComplete();
					}
				});
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize((int) (paint.measureText(text) + 48 * d), widthMeasureSpec),
			resolveSize((int) (40 * d), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = 6 * d;
		rect.set(0, 0, getWidth(), getHeight());
		paint.setColor(Color.parseColor("#D6E4F0"));
		canvas.drawRoundRect(rect, r, r, paint);
		rect.right = getWidth() * progress / 100f;
		paint.setColor(Color.parseColor("#7FB3E0"));
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(Color.parseColor("#1A3550"));
		canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
	}
}
