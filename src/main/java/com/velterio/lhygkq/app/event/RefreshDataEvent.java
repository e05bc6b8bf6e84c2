/*
 * Holds no data, so an instance conveys nothing beyond its type.
 */
package com.velterio.lhygkq.app.event;

public class RefreshDataEvent {
}
