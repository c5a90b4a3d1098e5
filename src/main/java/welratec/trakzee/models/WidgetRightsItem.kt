/*
 * Both classes are empty; WidgetDateFilter only names a nested type.
 */
package welratec.trakzee.models

/**
 * A dashboard widget right; its date filters are kept in preferences as JSON.
 */
class WidgetRightsItem {
    class WidgetDateFilter
}
