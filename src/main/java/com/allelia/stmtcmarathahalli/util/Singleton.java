/*
 * Keeps one eagerly created instance whose public list filterData starts null and is shared by all
 * callers.
 */
package com.allelia.stmtcmarathahalli.util;

import java.util.ArrayList;

public class Singleton {
    private static Singleton ourInstance = new Singleton();

   public ArrayList<Integer> filterData ;

    public static Singleton getInstance() {
        return ourInstance;
    }

    private Singleton() {

    }
}
