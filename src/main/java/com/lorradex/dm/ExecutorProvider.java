/*
 * Supplies an ExecutorService through a single getter.
 */
package com.lorradex.dm;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getExecutor();
}
