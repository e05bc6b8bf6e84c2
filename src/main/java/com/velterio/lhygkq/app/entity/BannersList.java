/*
 * Holds a banner's title and int image value; @Data generates accessors.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

@Data
public class BannersList {

    private int img;
    private String title;

    public BannersList(String title, int img) {
        this.title = title;
        this.img = img;
    }
}
