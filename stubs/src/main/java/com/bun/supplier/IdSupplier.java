// Stand-in for the MSA OAID SDK (com.bun.supplier, not served): the device's advertising ids.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
