/*
 * Empty abstract base class with no members; it cannot be instantiated directly.
 */
package com.sellevex.toolkit.utils;

public abstract class ToolkitUtilsBase {
}
