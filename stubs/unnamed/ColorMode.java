package unnamed;

/** Stand-in for the colour picker's mode: only HSV is offered. */
public enum ColorMode {
    HSV
}
