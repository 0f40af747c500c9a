package com.galnoza;

/**
 * Values stored by OrderDb and RefreshDb, and the grid's column count.
 */
public class ImagineConst
{
    /**
     * The plain values sort descending, the _INC ones ascending. SettingsFragment's labels
     * follow these numbers.
     */
    public static class OrderType
    {
        public static final int NAME = 0;
        public static final int OPENTIMES = 1;
        public static final int LAST_OPENTIMES = 2;
        public static final int NAME_INC = 3;
        public static final int OPENTIMES_INC = 4;
        public static final int LAST_OPENTIMES_INC = 5;
    }

    public static class RefreshType
    {
        public static final int NONE = 0;
        public static final int OPEN = 1;
        public static final int MANUAL = 2;
    }

    public static int columnsCount = 3;
}
