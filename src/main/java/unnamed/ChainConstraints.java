package unnamed;

import java.util.ArrayList;

public class ChainConstraints {

    static void applyChainConstraints(ConstraintWidgetContainer container, LinearSystem system,
            int orientation, int offset, ChainBuilder chainBuilder) {
        ConstraintWidget first = chainBuilder.firstWidget;
        ConstraintWidget last = chainBuilder.lastWidget;
        ConstraintWidget firstVisibleWidget = chainBuilder.firstVisibleWidget;
        ConstraintWidget lastVisibleWidget = chainBuilder.lastVisibleWidget;
        ConstraintWidget head = chainBuilder.head;
        float totalWeight = chainBuilder.totalWeight;
        boolean isWrapContent = container.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        boolean isChainSpread;
        boolean isChainSpreadInside;
        boolean isChainPacked;
        if (orientation == 0) {
            int style = head.mHorizontalChainStyle;
            isChainSpread = style == 0;
            isChainSpreadInside = style == 1;
            isChainPacked = style == 2;
        } else {
            int style = head.mVerticalChainStyle;
            isChainSpread = style == 0;
            isChainSpreadInside = style == 1;
            isChainPacked = style == 2;
        }
        boolean done = false;
        ConstraintWidget widget = first;
        while (!done) {
            ConstraintWidget next = null;
            ConstraintAnchor begin = widget.mListAnchors[offset];
            int strength = isChainPacked ? 1 : 4;
            int margin = begin.getMargin();
            ConstraintWidget.DimensionBehaviour behaviour = widget.mListDimensionBehaviors[orientation];
            boolean isZeroMatch = behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.mResolvedMatchConstraintDefault[orientation] == 0;
            if (begin.mTarget != null && widget != first) {
                margin += begin.mTarget.getMargin();
            }
            if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                strength = 8;
            }
            if (begin.mTarget != null) {
                if (widget == firstVisibleWidget) {
                    system.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, 6);
                } else {
                    system.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, 8);
                }
                if (isZeroMatch && !isChainPacked) {
                    strength = 5;
                }
                int greaterStrength = widget == firstVisibleWidget && isChainPacked && widget.isInChain(orientation) ? 5 : strength;
                system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, greaterStrength);
            }
            if (isWrapContent) {
                if (widget.getVisibility() != 8 && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintAnchor[] anchors = widget.mListAnchors;
                    system.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 5);
                }
                system.addEquality(widget.mListAnchors[offset].mSolverVariable, container.mListAnchors[offset].mSolverVariable, 0, 8);
            }
            // The next widget belongs to the chain only if it points back to this one
            ConstraintAnchor nextAnchor = widget.mListAnchors[offset + 1].mTarget;
            if (nextAnchor != null) {
                ConstraintWidget owner = nextAnchor.mOwner;
                ConstraintAnchor ownerBegin = owner.mListAnchors[offset].mTarget;
                if (ownerBegin != null && ownerBegin.mOwner == widget) {
                    next = owner;
                }
            }
            if (next != null) {
                widget = next;
            } else {
                done = true;
            }
        }
        if (lastVisibleWidget != null) {
            if (last.mListAnchors[offset + 1].mTarget != null) {
                ConstraintAnchor end = lastVisibleWidget.mListAnchors[offset + 1];
                if (lastVisibleWidget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                        && lastVisibleWidget.mResolvedMatchConstraintDefault[orientation] == 0
                        && !isChainPacked && end.mTarget.mOwner == container) {
                    system.addGreaterThan(end.mSolverVariable, end.mTarget.mSolverVariable, -end.getMargin(), 5);
                } else if (isChainPacked) {
                    ConstraintAnchor endTarget = end.mTarget;
                    if (endTarget.mOwner == container) {
                        system.addGreaterThan(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 4);
                    }
                }
                system.addLowerThan(end.mSolverVariable, last.mListAnchors[offset + 1].mTarget.mSolverVariable, -end.getMargin(), 6);
            }
        }
        if (isWrapContent) {
            SolverVariable containerEnd = container.mListAnchors[offset + 1].mSolverVariable;
            ConstraintAnchor lastEnd = last.mListAnchors[offset + 1];
            system.addEquality(containerEnd, lastEnd.mSolverVariable, lastEnd.getMargin(), 8);
        }
        // Match-constraint widgets share the free space in proportion to their weights
        ArrayList<ConstraintWidget> widgets = chainBuilder.widgets;
        if (widgets != null) {
            int count = widgets.size();
            if (count > 1) {
                float totalWeights = chainBuilder.mHasUndefinedWeights && !chainBuilder.mHasComplexMatchWeights
                        ? chainBuilder.mWidgetsMatchCount : totalWeight;
                float lastWeight = 0.0f;
                ConstraintWidget lastMatch = null;
                for (int j = 0; j < count; j++) {
                    ConstraintWidget match = widgets.get(j);
                    float weight = match.mWeight[orientation];
                    if (weight < 0.0f) {
                        if (chainBuilder.mHasComplexMatchWeights) {
                            ConstraintAnchor[] anchors = match.mListAnchors;
                            system.addGreaterThan(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 4);
                            continue;
                        }
                        weight = 1.0f;
                    }
                    if (weight == 0.0f) {
                        ConstraintAnchor[] anchors = match.mListAnchors;
                        system.addGreaterThan(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 8);
                    } else {
                        if (lastMatch != null) {
                            ConstraintAnchor[] lastAnchors = lastMatch.mListAnchors;
                            SolverVariable begin = lastAnchors[offset].mSolverVariable;
                            SolverVariable end = lastAnchors[offset + 1].mSolverVariable;
                            ConstraintAnchor[] matchAnchors = match.mListAnchors;
                            SolverVariable nextBegin = matchAnchors[offset].mSolverVariable;
                            SolverVariable nextEnd = matchAnchors[offset + 1].mSolverVariable;
                            ArrayRow row = system.createRow();
                            row.initialize(lastWeight, totalWeights, weight, begin, end, nextBegin, nextEnd);
                            system.addConstraint(row);
                        }
                        lastMatch = match;
                        lastWeight = weight;
                    }
                }
            }
        }
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
            ConstraintAnchor begin = first.mListAnchors[offset];
            ConstraintAnchor end = last.mListAnchors[offset + 1];
            SolverVariable beginTarget = begin.mTarget != null ? begin.mTarget.mSolverVariable : null;
            SolverVariable endTarget = end.mTarget != null ? end.mTarget.mSolverVariable : null;
            ConstraintAnchor firstVisibleBegin = firstVisibleWidget.mListAnchors[offset];
            if (lastVisibleWidget != null) {
                end = lastVisibleWidget.mListAnchors[offset + 1];
            }
            if (beginTarget != null && endTarget != null) {
                float bias = orientation == 0 ? head.mHorizontalBiasPercent : head.mVerticalBiasPercent;
                int beginMargin = firstVisibleBegin.getMargin();
                int endMargin = end.getMargin();
                system.addCentering(firstVisibleBegin.mSolverVariable, beginTarget, beginMargin, bias, endTarget, end.mSolverVariable, endMargin, 7);
            }
        } else if (isChainSpread && firstVisibleWidget != null) {
            int matchCount = chainBuilder.mWidgetsMatchCount;
            boolean applyFixedEquality = matchCount > 0 && chainBuilder.mWidgetsCount == matchCount;
            ConstraintWidget previousVisible = firstVisibleWidget;
            ConstraintWidget nextWidget;
            for (ConstraintWidget current = previousVisible; current != null; current = nextWidget) {
                for (nextWidget = current.mListNextVisibleWidget[orientation]; nextWidget != null && nextWidget.getVisibility() == 8; nextWidget = nextWidget.mListNextVisibleWidget[orientation]) {}
                if (nextWidget != null || current == lastVisibleWidget) {
                    ConstraintAnchor beginAnchor = current.mListAnchors[offset];
                    SolverVariable begin = beginAnchor.mSolverVariable;
                    SolverVariable beginTarget = beginAnchor.mTarget != null ? beginAnchor.mTarget.mSolverVariable : null;
                    if (previousVisible != current) {
                        beginTarget = previousVisible.mListAnchors[offset + 1].mSolverVariable;
                    } else if (current == firstVisibleWidget) {
                        ConstraintAnchor firstBeginTarget = first.mListAnchors[offset].mTarget;
                        beginTarget = firstBeginTarget != null ? firstBeginTarget.mSolverVariable : null;
                    }
                    int beginMargin = beginAnchor.getMargin();
                    int nextMargin = current.mListAnchors[offset + 1].getMargin();
                    ConstraintAnchor nextBeginAnchor;
                    SolverVariable beginNext;
                    if (nextWidget != null) {
                        nextBeginAnchor = nextWidget.mListAnchors[offset];
                        beginNext = nextBeginAnchor.mSolverVariable;
                    } else {
                        nextBeginAnchor = last.mListAnchors[offset + 1].mTarget;
                        beginNext = nextBeginAnchor != null ? nextBeginAnchor.mSolverVariable : null;
                    }
                    SolverVariable beginNextTarget = current.mListAnchors[offset + 1].mSolverVariable;
                    if (nextBeginAnchor != null) {
                        nextMargin += nextBeginAnchor.getMargin();
                    }
                    int totalBeginMargin = beginMargin + previousVisible.mListAnchors[offset + 1].getMargin();
                    if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                        if (current == firstVisibleWidget) {
                            totalBeginMargin = firstVisibleWidget.mListAnchors[offset].getMargin();
                        }
                        system.addCentering(begin, beginTarget, totalBeginMargin, 0.5f, beginNext, beginNextTarget,
                                current == lastVisibleWidget ? lastVisibleWidget.mListAnchors[offset + 1].getMargin() : nextMargin,
                                applyFixedEquality ? 8 : 5);
                    }
                }
                if (current.getVisibility() == 8) {
                    current = previousVisible;
                }
                previousVisible = current;
            }
        } else if (isChainSpreadInside && firstVisibleWidget != null) {
            int matchCount = chainBuilder.mWidgetsMatchCount;
            boolean applyFixedEquality = matchCount > 0 && chainBuilder.mWidgetsCount == matchCount;
            ConstraintWidget previousVisible = firstVisibleWidget;
            ConstraintWidget nextWidget;
            for (ConstraintWidget current = previousVisible; current != null; current = nextWidget) {
                for (nextWidget = current.mListNextVisibleWidget[orientation]; nextWidget != null && nextWidget.getVisibility() == 8; nextWidget = nextWidget.mListNextVisibleWidget[orientation]) {}
                if (current != firstVisibleWidget && current != lastVisibleWidget && nextWidget != null) {
                    if (nextWidget == lastVisibleWidget) {
                        nextWidget = null;
                    }
                    ConstraintAnchor beginAnchor = current.mListAnchors[offset];
                    SolverVariable begin = beginAnchor.mSolverVariable;
                    ConstraintAnchor beginAnchorTarget = beginAnchor.mTarget;
                    if (beginAnchorTarget != null) {
                        SolverVariable targetVariable = beginAnchorTarget.mSolverVariable;
                    }
                    SolverVariable beginTarget = previousVisible.mListAnchors[offset + 1].mSolverVariable;
                    int beginMargin = beginAnchor.getMargin();
                    int nextMargin = current.mListAnchors[offset + 1].getMargin();
                    ConstraintAnchor nextBeginAnchor;
                    SolverVariable beginNextTarget;
                    SolverVariable beginNext;
                    if (nextWidget != null) {
                        nextBeginAnchor = nextWidget.mListAnchors[offset];
                        beginNext = nextBeginAnchor.mSolverVariable;
                        ConstraintAnchor nextBeginTarget = nextBeginAnchor.mTarget;
                        beginNextTarget = nextBeginTarget != null ? nextBeginTarget.mSolverVariable : null;
                    } else {
                        nextBeginAnchor = lastVisibleWidget.mListAnchors[offset];
                        if (nextBeginAnchor != null) {
                            beginNext = nextBeginAnchor.mSolverVariable;
                        } else {
                            beginNext = null;
                        }
                        beginNextTarget = current.mListAnchors[offset + 1].mSolverVariable;
                    }
                    if (nextBeginAnchor != null) {
                        nextMargin += nextBeginAnchor.getMargin();
                    }
                    int totalBeginMargin = previousVisible.mListAnchors[offset + 1].getMargin() + beginMargin;
                    int strength = applyFixedEquality ? 8 : 4;
                    if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                        system.addCentering(begin, beginTarget, totalBeginMargin, 0.5f, beginNext, beginNextTarget, nextMargin, strength);
                    }
                }
                if (current.getVisibility() != 8) {
                    previousVisible = current;
                }
            }
            ConstraintAnchor firstBegin = firstVisibleWidget.mListAnchors[offset];
            ConstraintAnchor firstBeginTarget = first.mListAnchors[offset].mTarget;
            ConstraintAnchor lastEnd = lastVisibleWidget.mListAnchors[offset + 1];
            ConstraintAnchor lastEndTarget = last.mListAnchors[offset + 1].mTarget;
            if (firstBeginTarget != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addGreaterThan(firstBegin.mSolverVariable, firstBeginTarget.mSolverVariable, firstBegin.getMargin(), 5);
                } else if (lastEndTarget != null) {
                    system.addCentering(firstBegin.mSolverVariable, firstBeginTarget.mSolverVariable, firstBegin.getMargin(), 0.5f,
                            lastEnd.mSolverVariable, lastEndTarget.mSolverVariable, lastEnd.getMargin(), 5);
                }
            }
            if (lastEndTarget != null && firstVisibleWidget != lastVisibleWidget) {
                system.addGreaterThan(lastEnd.mSolverVariable, lastEndTarget.mSolverVariable, -lastEnd.getMargin(), 5);
            }
        }
        if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
            ConstraintAnchor[] firstAnchors = firstVisibleWidget.mListAnchors;
            ConstraintAnchor begin = firstAnchors[offset];
            if (lastVisibleWidget == null) {
                lastVisibleWidget = firstVisibleWidget;
            }
            ConstraintAnchor end = lastVisibleWidget.mListAnchors[offset + 1];
            SolverVariable beginTarget = begin.mTarget != null ? begin.mTarget.mSolverVariable : null;
            SolverVariable endTarget = end.mTarget != null ? end.mTarget.mSolverVariable : null;
            if (last != lastVisibleWidget) {
                ConstraintAnchor lastEndTarget = last.mListAnchors[offset + 1].mTarget;
                endTarget = lastEndTarget != null ? lastEndTarget.mSolverVariable : null;
            }
            if (firstVisibleWidget == lastVisibleWidget) {
                end = firstAnchors[offset + 1];
            }
            if (beginTarget != null && endTarget != null) {
                int beginMargin = begin.getMargin();
                int endMargin = lastVisibleWidget.mListAnchors[offset + 1].getMargin();
                system.addCentering(begin.mSolverVariable, beginTarget, beginMargin, 0.5f, endTarget, end.mSolverVariable, endMargin, 5);
            }
        }
    }

    public static void applyChains(ConstraintWidgetContainer container, LinearSystem system,
            ArrayList<ConstraintWidget> arrayList, int orientation) {
        int offset;
        int chainsSize;
        ChainBuilder[] chainBuilders;
        if (orientation == 0) {
            chainsSize = container.mHorizontalChainsSize;
            chainBuilders = container.mHorizontalChainsArray;
            offset = 0;
        } else {
            chainsSize = container.mVerticalChainsSize;
            chainBuilders = container.mVerticalChainsArray;
            offset = 2;
        }
        for (int i = 0; i < chainsSize; i++) {
            ChainBuilder chainBuilder = chainBuilders[i];
            chainBuilder.define();
            if (arrayList == null || arrayList.contains(chainBuilder.firstWidget)) {
                applyChainConstraints(container, system, orientation, offset, chainBuilder);
            }
        }
    }
}
