// Stands in for MagicIndicator (...commonnavigator.indicators.LinePagerIndicator): a rounded line
// under the current title that slides to the next one as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
  /** The line spans the title. */
  public static final int MODE_MATCH_EDGE = 0;
  /** The line spans the title (its text bounds are not tracked here). */
  public static final int MODE_WRAP_CONTENT = 1;
  /** The line is lineWidth long, centred under the title. */
  public static final int MODE_EXACTLY = 2;

  private int mode = MODE_MATCH_EDGE;
  private float lineHeight;
  private float lineWidth;
  private float roundRadius;
  private Interpolator startInterpolator = new LinearInterpolator();
  private Interpolator endInterpolator = new LinearInterpolator();
  private List<Integer> colors = new ArrayList<>();
  private List<PositionData> positions = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();

  public LinePagerIndicator(Context context) {
    super(context);
    lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    lineWidth = 10 * context.getResources().getDisplayMetrics().density;
  }

  /** Drawn over the titles, the line takes no height of its own in a row that wraps its titles. */
  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    boolean exact = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY;
    setMeasuredDimension(getDefaultSize(0, widthSpec), exact ? MeasureSpec.getSize(heightSpec) : 0);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (positions.isEmpty()) return;
    // The line takes only the current page's colour in this stub; the library blends it towards
    // the next page's colour by positionOffset.
    if (!colors.isEmpty()) paint.setColor(colors.get(Math.abs(position) % colors.size()));
    // Positions past either end are clamped to the first or last title in this stub, whereas the
    // library imitates a title lying beyond the row.
    PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
    PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
    float fromLeft = left(current);
    float fromRight = right(current);
    float toLeft = left(next);
    float toRight = right(next);
    rect.left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(positionOffset);
    rect.right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(positionOffset);
    rect.bottom = getHeight();
    rect.top = getHeight() - lineHeight;
    invalidate();
  }

  private float left(PositionData data) {
    return mode == MODE_EXACTLY ? data.horizontalCenter() - lineWidth / 2 : data.mLeft;
  }

  private float right(PositionData data) {
    return mode == MODE_EXACTLY ? data.horizontalCenter() + lineWidth / 2 : data.mRight;
  }

  @Override
  public void onPageSelected(int position) {}

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPositionDataProvide(List<PositionData> dataList) {
    positions = dataList;
  }

  public int getMode() {
    return mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public float getLineHeight() {
    return lineHeight;
  }

  public void setLineHeight(float lineHeight) {
    this.lineHeight = lineHeight;
  }

  public float getLineWidth() {
    return lineWidth;
  }

  public void setLineWidth(float lineWidth) {
    this.lineWidth = lineWidth;
  }

  public float getRoundRadius() {
    return roundRadius;
  }

  public void setRoundRadius(float roundRadius) {
    this.roundRadius = roundRadius;
  }

  public Interpolator getStartInterpolator() {
    return startInterpolator;
  }

  public void setStartInterpolator(Interpolator startInterpolator) {
    this.startInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
  }

  public Interpolator getEndInterpolator() {
    return endInterpolator;
  }

  public void setEndInterpolator(Interpolator endInterpolator) {
    this.endInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
  }

  public void setColors(Integer... colors) {
    this.colors = Arrays.asList(colors);
  }
}
