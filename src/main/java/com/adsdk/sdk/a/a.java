package com.adsdk.sdk.a;

/** Enum type representing the action to be performed when a banner is clicked. */
public enum a {
    /** Show the click in an in-app browser. */
    INAPP,

    /** Launch the click in the device's default mobile browser. */
    BROWSER;

    /**
     * Returns an {@link a} given its string representation.
     * 
     * @param clickTypeString the name of the click type, case insensitive
     * @return {@link a}, or null if an {@link a} associated to the string was not
     *         found.
     */
    public static a a(String clickTypeString) {
        // Matching ignores case and checks every constant. A null string matches none, so the
        // method returns null.
        for (a clickType : values()) {
            if (clickType.name().equalsIgnoreCase(clickTypeString)) {
                return clickType;
            }
        }
        return null;
    }
}
