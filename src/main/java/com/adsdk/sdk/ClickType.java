package com.adsdk.sdk;

/** Enum type representing the action to be performed when a banner is clicked. */
public enum ClickType {
    /** Show the click in an in-app browser. */
    INAPP,

    /** Launch the click in the device's default mobile browser. */
    BROWSER;

    /**
     * Returns a {@link ClickType} given its string representation.
     * 
     * @param clickTypeString the name of the click type, case insensitive
     * @return {@link ClickType}, or null if a {@link ClickType} associated to the string was not
     *         found.
     */
    public static ClickType fromString(String clickTypeString) {
        // Matching ignores case and checks every constant. A null string matches none, so the
        // method returns null.
        for (ClickType clickType : values()) {
            if (clickType.name().equalsIgnoreCase(clickTypeString)) {
                return clickType;
            }
        }
        return null;
    }
}
