/*
 * Static helpers that turn one list into another through caller-supplied callbacks: Instanciator
 * maps each item to a new object, and Formatter maps each item to text. Both builders return a new
 * ArrayList, which is empty when the input is null, and isEmpty treats null and empty lists alike.
 */
package com.sellevex.toolkit.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Useful function to manipulate list
 */
public class ListUtils {

    public interface Formatter<T> {
        String getString(T item);
    }

    public interface Instanciator<Result, Type> {
        Result instanciate(Type item);
    }
    
    /**
     * Keeps order and size: one result per input item, with null results included.
     */
    @NonNull
    public static <Result, Type> List<Result> createListObject(List<Type> items, Instanciator<Result, Type> instanciator) {
        List<Result> resultList = new ArrayList<>();
        if(items == null) {
            return new ArrayList<>();
        }
        for (Type item : items) {
            resultList.add(instanciator.instanciate(item));
        }
        return resultList;
    }

    @NonNull
    public static <T> List<String> createListString(List<T> items, Formatter<T> formatter) {
        List<String> resultList = new ArrayList<>();
        if(items == null) {
            return new ArrayList<>();
        }
        for (T item : items) {
            String res = formatter.getString(item);
            // Null or empty strings are dropped, so the output can be shorter than the input.
            if(res != null && !res.isEmpty()) {
                resultList.add(res);
            }
        }
        return resultList;
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
