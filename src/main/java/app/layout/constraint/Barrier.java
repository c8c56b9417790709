/*
 * Builds solver constraints for a barrier, a position that follows one side of a group of widgets.
 * addToSolver first gives each anchor of the barrier a solver variable. For each included widget
 * it then links the barrier's chosen anchor to the widget's matching anchor with an inequality and
 * a weighted equality. Last, it pins the barrier's opposite anchor onto the chosen one and ties it
 * to the parent's edges. The equality weight drops from 5 to 4 when a widget stretches between
 * targets on the barrier's axis, or when the barrier has no connection on that axis.
 */
package app.layout.constraint;

import android.support.v4.media.b_2;

import androidx.activity.e_2;
import androidx.activity.result.c_2;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

public final class Barrier extends HelperWidget {
    /**
     * When true, every widget in the list takes part. When false, only widgets whose
     * isIncludedInBarrier returns true are used, both in the stretch check and in the constraints.
     */
    public boolean allowsGoneWidgets = true;
    /**
     * Index into anchors as arranged at the start of addToSolver: 0 left, 1 right, 2 top, 3
     * bottom. Any other value leaves addToSolver creating anchor variables and nothing more.
     */
    public int barrierType = 0;
    /**
     * Distance kept between the barrier and the widget edges; it is added to a widget's own margin
     * when that widget's anchor targets this barrier.
     */
    public int margin = 0;

    @Override
    public final void addToSolver(LinearSystem linearSystem) {
        // Fixes the anchor order that barrierType indexes into; right sits at 1 and top at 2, not
        // in left-top-right-bottom order.
        ConstraintAnchor[] anchorList = anchors;
        anchorList[0] = left;
        anchorList[2] = top;
        anchorList[1] = right;
        anchorList[3] = bottom;
        int i = 0;
        ConstraintAnchor[] allAnchors;
        // All four sides get variables before the type is checked, so the closing equalities on
        // left, right, top and bottom have variables to use.
        while (true) {
            allAnchors = anchors;
            if (i >= allAnchors.length) {
                break;
            }
            ConstraintAnchor anchor = allAnchors[i];
            anchor.solverVariable = linearSystem.createObjectVariable(anchor);
            i++;
        }
        int type = this.barrierType;
        if (type >= 0 && type < 4) {
            ConstraintAnchor position = allAnchors[type];
            int index = 0;
            boolean hasMatchConstraintWidget;
            // Searches for an included widget whose size on the barrier's axis has dimension
            // behaviour 3 and is held by targets on both sides; the first match ends the search.
            while (true) {
                if (index >= widgetsCount) {
                    hasMatchConstraintWidget = false;
                    break;
                }
                ConstraintWidget constraintWidget = widgets[index];
                int currentType = this.barrierType;
                if ((this.allowsGoneWidgets || constraintWidget.isIncludedInBarrier())
                        && ((currentType == 0 || currentType == 1) && constraintWidget.dimensionBehaviour[0] == 3 && constraintWidget.left.target != null && constraintWidget.right.target != null
                        || (currentType == 2 || currentType == 3) && constraintWidget.dimensionBehaviour[1] == 3 && constraintWidget.top.target != null && constraintWidget.bottom.target != null)) {
                    hasMatchConstraintWidget = true;
                    break;
                }
                index++;
            }
            boolean hasHorizontal = left.isConnected() || right.isConnected();
            boolean hasVertical = top.isConnected() || bottom.isConnected();
            int strength;
            // Example: type 0 with left connected and no stretching widget gives strength 5; the
            // same barrier with one stretching widget, or with no horizontal connection, gives 4.
            if (!hasMatchConstraintWidget && (this.barrierType == 0 && hasHorizontal || this.barrierType == 2 && hasVertical || this.barrierType == 1 && hasHorizontal || this.barrierType == 3 && hasVertical)) {
                strength = 5;
            } else {
                strength = 4;
            }
            for (int widgetIndex = 0; widgetIndex < widgetsCount; widgetIndex++) {
                ConstraintWidget constraintWidget2 = widgets[widgetIndex];
                if (this.allowsGoneWidgets || constraintWidget2.isIncludedInBarrier()) {
                    // The variable made for the widget's matching anchor is stored back on that
                    // anchor, so it is the same variable the widget's own constraints see.
                    SolverVariable variable = linearSystem.createObjectVariable(constraintWidget2.anchors[this.barrierType]);
                    ConstraintAnchor[] widgetAnchors = constraintWidget2.anchors;
                    int currentType = this.barrierType;
                    ConstraintAnchor widgetAnchor = widgetAnchors[currentType];
                    widgetAnchor.solverVariable = variable;
                    ConstraintAnchor target = widgetAnchor.target;
                    int anchorMargin = 0;
                    // Only a widget anchored to the barrier itself adds its own margin. Example:
                    // barrier margin 8 and widget margin 4 give offset 4 on a left or top barrier,
                    // 12 on a right or bottom one, and 12 in the equality.
                    if (target != null && target.owner == this) {
                        anchorMargin = 0 + widgetAnchor.margin;
                    }
                    // Left and top barriers get a lower-than row, and right and bottom ones a
                    // greater-than row, each with a zero-strength slack, so every widget edge
                    // bounds the barrier and not just the nearest one.
                    if (currentType == 0 || currentType == 2) {
                        SolverVariable barrierVariable = position.solverVariable;
                        int offset = this.margin - anchorMargin;
                        ArrayRow row = linearSystem.createRow();
                        SolverVariable slack = linearSystem.createSlackVariable();
                        slack.strength = 0;
                        row.createRowLowerThan(barrierVariable, variable, slack, offset);
                        linearSystem.addConstraint(row);
                    } else {
                        SolverVariable barrierVariable = position.solverVariable;
                        int offset = this.margin + anchorMargin;
                        ArrayRow row = linearSystem.createRow();
                        SolverVariable slack = linearSystem.createSlackVariable();
                        slack.strength = 0;
                        row.createRowGreaterThan(barrierVariable, variable, slack, offset);
                        linearSystem.addConstraint(row);
                    }
                    // On top of the bound, each widget edge also pulls the barrier toward itself
                    // at the chosen strength, offset by margin plus anchorMargin.
                    linearSystem.addEquality(position.solverVariable, variable, this.margin + anchorMargin, strength);
                }
            }
            int finalType = this.barrierType;
            // The opposite anchor is set equal to the barrier anchor at strength 8, giving the
            // barrier zero size. The barrier anchor is then tied to both parent edges on its axis,
            // at strengths 4 and 0.
            if (finalType == 0) {
                linearSystem.addEquality(right.solverVariable, left.solverVariable, 0, 8);
                linearSystem.addEquality(left.solverVariable, parent.right.solverVariable, 0, 4);
                linearSystem.addEquality(left.solverVariable, parent.left.solverVariable, 0, 0);
                return;
            } else if (finalType == 1) {
                linearSystem.addEquality(left.solverVariable, right.solverVariable, 0, 8);
                linearSystem.addEquality(left.solverVariable, parent.left.solverVariable, 0, 4);
                linearSystem.addEquality(left.solverVariable, parent.right.solverVariable, 0, 0);
                return;
            } else if (finalType == 2) {
                linearSystem.addEquality(bottom.solverVariable, top.solverVariable, 0, 8);
                linearSystem.addEquality(top.solverVariable, parent.bottom.solverVariable, 0, 4);
                linearSystem.addEquality(top.solverVariable, parent.top.solverVariable, 0, 0);
                return;
            } else if (finalType == 3) {
                linearSystem.addEquality(top.solverVariable, bottom.solverVariable, 0, 8);
                linearSystem.addEquality(top.solverVariable, parent.top.solverVariable, 0, 4);
                linearSystem.addEquality(top.solverVariable, parent.bottom.solverVariable, 0, 0);
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Always true, so a barrier inside another barrier is counted there even when that barrier's
     * allowsGoneWidgets is false.
     */
    @Override
    public final boolean isIncludedInBarrier() {
        return true;
    }

    @Override
    public final String toString() {
        // Starts from the literal "[Barrier] ", the debugName and " {", then adds each widget's
        // debugName with ", " before all but the first, and ends with "}".
        String str = e_2.c(b_2.g("[Barrier] "), this.debugName, " {");
        for (int i = 0; i < this.widgetsCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (i > 0) {
                str = c_2.b(str, ", ");
            }
            StringBuilder builder = b_2.g(str);
            builder.append(constraintWidget.debugName);
            str = builder.toString();
        }
        return c_2.b(str, "}");
    }
}
