/*
 * An empty class: no fields, constructors or methods are declared in it.
 */
package com.it.q8padeladmin.network.response;

public class MyReservationDataInfo {
}
