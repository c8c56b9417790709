/*
 * Fixed set of five categories; wrapTheme maps each to one palette.
 */
package app.category

enum class Category {Fitness, Running, Nutrition, Mental, Yoga}
