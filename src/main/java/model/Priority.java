/*
 * Declared order fixes each constant's ordinal: DEFAULT 0, LOW 1, HIGH 2.
 */
package model;

/**
 * How urgently a context's events should be sent; PriorityMapping gives the number stored for each.
 */
public enum Priority {
    DEFAULT,
    LOW,
    HIGH
}
