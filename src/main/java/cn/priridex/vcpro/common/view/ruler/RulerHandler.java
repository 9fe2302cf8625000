/*
 * Callbacks by which the ruler reports text marks, selection changes, cleared selections and
 * errors.
 */
package cn.priridex.vcpro.common.view.ruler;

public interface RulerHandler {
    void markText(String text, float visibleWidth, String color);

    void selectChange(String activeUserStr, int realStartIndex, int realEndIndex, String startTimeMark);

    void clearSelect();

    void error(RulerError rulerError);
}
