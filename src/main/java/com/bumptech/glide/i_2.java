package com.bumptech.glide;

/**
 * The program's short name for com.bumptech.glide.Priority, with the same constants in the same
 * order (the program picks them by ordinal); each names the real Priority.
 */
public enum i_2 {
    IMMEDIATE(Priority.IMMEDIATE),
    HIGH(Priority.HIGH),
    NORMAL(Priority.NORMAL),
    LOW(Priority.LOW);

    public final Priority priority;

    i_2(Priority priority) {
        this.priority = priority;
    }
}
