// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): receives the outcome of a data source.
package com.facebook.datasource;

public interface DataSubscriber<T> {
    void onNewResult(b<T> dataSource);

    void onFailure(b<T> dataSource);
}
