/*
 * Returns v1 until child passes state2, then moves linearly from v1 toward v2, and returns v2 once
 * child reaches parent.
 */
package app.header.decor.view.impl;

/*
 * 区间插值器
 */
public class RangeInterpolator implements StickyTransition.Interpolator {

    @Override
    public int interpolate(int v1, int v2, int state1, int state2, int child, int parent) {
        if (child >= parent) {
            //child已到达parent，取终点值
            return v2;
        } else if (child > state2) {
            //超过state2之后在v1与v2之间线性插值
            //此时偏移值
            int offset = child - state2;
            //插值区间的长度
            int remaining = parent - state2;
            //偏移值占区间长度的比
            float ratio = offset * 1.0f / remaining;
            //插值两端的差值
            int distance = (v2 - v1);
            // For example, v1=0, v2=100, state2=50, parent=150 and child=100 give a ratio of 0.5
            // and a value of 50. The cast truncates toward zero.
            int value = (int) (v1 + ratio * distance);
            return value;
        }
        return v1;
    }
}
