package unnamed;

import java.util.ArrayList;

public class ChainBuilder {

    protected ConstraintWidget firstWidget, lastWidget;

    protected ConstraintWidget firstVisibleWidget, lastVisibleWidget;

    protected ConstraintWidget headWidget;

    protected ArrayList<ConstraintWidget> matchConstraintWidgets;

    protected int widgetCount;

    int visibleCount;
    int chainSize;
    int totalSize;
    boolean isFixed;
    protected float totalWeight = 0.0f;
    protected boolean hasLeftMatch;
    protected boolean hasRightMatch;
    protected boolean isBothMatched;
    protected boolean hasRatio;
    protected int matchCount;

    private int orientation;

    private boolean isCalculated;

    public ChainBuilder(ConstraintWidget startWidget, int orientation, boolean isRtl) {
        this.startWidget = startWidget;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }

    protected ConstraintWidget startWidget;
    private boolean isRtl;

    private void buildChain() {
        int offset = orientation * 2;
        ConstraintWidget begin = startWidget,
            end = begin,
            next = null;

        boolean dontStop = true;

        isFixed = true;
        while (dontStop) {
            widgetCount++;
            begin.F0[orientation] = null;
            begin.E0[orientation] = null;

            if (begin.V() != 8) {
                visibleCount++;
                // 如果 dimensionBehaviour 不是 MATCH_CONSTRAINT 则添加 这个 View 的 measure width、height
                if (begin.u(orientation) != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT)
                    chainSize += begin.E(orientation);
                chainSize += begin.W[offset].f();
                chainSize += begin.W[offset + 1].f();
                totalSize += begin.W[offset].f();
                totalSize += begin.W[offset + 1].f();

                if (firstWidget == null) {
                    firstWidget = begin;
                }
                lastWidget = begin;

                if (begin.Z[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // 在链中，当前 ConstraintWidget 的视图边界是 MATCH_CONSTRAINT
                    if (begin.y[orientation] == 0
                            || begin.y[orientation]
                                            == 3
                            || begin.y[orientation]
                                            == 2) {
                        matchCount++;

                        if (begin.D0[orientation] > 0) {
                            totalWeight += begin.D0[orientation];
                        }

                        if (isMatchConstrained(begin, orientation)) {
                            if (begin.D0[orientation] < 0) {
                                hasLeftMatch = true;
                            } else {
                                hasRightMatch = true;
                            }

                            if (matchConstraintWidgets == null) {
                                matchConstraintWidgets = new ArrayList<>();
                            }
                            matchConstraintWidgets.add(begin);
                        }

                        if (firstVisibleWidget == null) {
                            firstVisibleWidget = begin;
                        }

                        // 把上一个 MATCH_CONSTRAINT 的 ConstraintWidget 链接到当前的
                        if (lastVisibleWidget != null) {
                            lastVisibleWidget.E0[orientation] = begin;
                        }

                        lastVisibleWidget = begin;
                    }

                    if (orientation == 0) {
                        if (begin.w != 0) {
                            isFixed = false;
                        } else if (begin.z != 0
                                || begin.A != 0) {
                            isFixed = false;
                        }
                    } else if (begin.x != 0) {
                        isFixed = false;
                    } else if (begin.C != 0
                            || begin.D != 0) {
                        isFixed = false;
                    }

                    if (begin.d0 != 0.0f) {
                        isFixed = false;
                        hasRatio = true;
                    }
                }
            }

            if (end != begin) {
                // 上一个 ConstraintWidget 指向当前的 ConstraintWidget
                end.F0[orientation] = begin;
            }

            ConstraintAnchor next_anchor = begin.W[offset + 1].f;

            // next 约束的 ConstraintWidget 反向也约束回当前的 ConstraintWidget 时，继续循环
            if (next_anchor != null) {
                next = next_anchor.d;
                ConstraintAnchor opposite_anchor = next.W[offset].f;
                if (opposite_anchor != null && opposite_anchor.d == begin) {
                    // we have a match
                } else {
                    next = null;
                }
            } else {
                next = null;
            }

            if (next != null) {
                end = begin;
                begin = next;
            } else {
                break;
            }
        }

        if (firstWidget != null) {
            // 首尾可见 ConstraintWidget 的外侧 margin 不计入链的大小
            chainSize -= firstWidget.W[offset].f();
        }

        if (lastWidget != null) {
            chainSize -= lastWidget.W[offset + 1].f();
        }

        lastChainWidget = begin;

        if (orientation == 0 && isRtl) {
            headWidget = begin;
        } else {
            headWidget = startWidget;
        }

        isBothMatched = hasRightMatch && hasLeftMatch;
    }

    /**
     * 是否为可见的、MATCH_CONSTRAINT 的 ConstraintWidget
     */
    private static boolean isMatchConstrained(ConstraintWidget widget, int orientation) {
        return widget.V() != 8 && widget.Z[orientation]
                                            == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && (widget.y[orientation] == 0
                        || widget.y[orientation]
                                        == 3);
    }

    protected ConstraintWidget lastChainWidget;

    public void calculate() {
        if (!isCalculated) {
            buildChain();
        }
        isCalculated = true;
    }
}
