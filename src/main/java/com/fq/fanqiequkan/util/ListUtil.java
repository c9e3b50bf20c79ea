/*
 * Treats a null list the same as one with no elements.
 */
package com.fq.fanqiequkan.util;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list){
       return list == null || list.size() == 0;
    }
}
