/*
 * Plain holder of title, ID, duration, size and file path in public fields.
 */
package com.velterio.lhygkq.app.domain;

public class VideoEntity {

    public String title;

    public int ID;

    public int duration;

    public int size;

    public String filePath;

}
