/*
 * Lists pen technologies, each with a description and a numeric code; the codes are 0, the single
 * bits 1, 2, 4 and 8, and 99. fromInteger maps a code back to its constant and returns RESERVED
 * for any other number, such as 3 or 16. The setters change the shared enum constant for every
 * user, and shortDescription stays null until it is set.
 */
package glyphdata;

public enum PenTechnology {
    UNKNOWN("Unknown or unspesified", 0),
    ELECTROMAGNETIC("Electromagnetic", 1),
    SEMICONDUCTOR("Semiconductor", 2),
    SPAS("Special pen with acceleration sensors", 4),
    SPOS("Special pen with optical sensors", 8),
    RESERVED("Reserved for future use", 99);

    private int value;
    private String description;
    private String shortDescription;

    PenTechnology(String description, Integer value){
        this.description = description;
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public static PenTechnology fromInteger(int n) {
        switch(n) {
            case 0:
                return UNKNOWN;
            case 1:
                return ELECTROMAGNETIC;
            case 2:
                return SEMICONDUCTOR;
            case 4:
                return SPAS;
            case 8:
                return SPOS;
            default:
                return RESERVED;
        }
    }
}
