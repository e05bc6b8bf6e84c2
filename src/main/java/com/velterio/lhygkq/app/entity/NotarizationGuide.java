/*
 * Mutable record of string fields plus an int icon, with Lombok-generated accessors and equality.
 * Several constructors fill different subsets of fields, and every field a constructor does not
 * set stays null, or zero for icon.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An explicit no-argument constructor is required here, because declaring any constructor removes
 * Java's default one.
 */
@Data
@NoArgsConstructor
public class NotarizationGuide {

  private int icon;

  private String title;

  private String content;

  private String time;

  private String result;

  private  String type;

  private String startTime;

  private String endTime;
  private String name;
  private String status;



  /**
   * Only the constructor that sets icon; the others leave it at zero.
   */
  public NotarizationGuide(int icon, String title, String content, String time) {
    this.icon = icon;
    this.title = title;
    this.content = content;
    this.time = time;
  }

  public NotarizationGuide(String title, String time) {
    this.title = title;
    this.time = time;
  }


  public NotarizationGuide(String title, String content, String result) {
    this.title = title;
    this.content = content;
    this.result = result;
  }

  public NotarizationGuide(String title, String content, String result, String time, String status) {
    this.title = title;
    this.content = content;
    this.result = result;
    this.time = time;
    this.status = status;
  }

  /**
   * Sets neither title nor content, unlike the other constructors, and is the only one that fills
   * type, startTime, endTime and name.
   */
  public NotarizationGuide(String time, String result, String type, String startTime, String endTime, String name,
      String status) {
    this.time = time;
    this.result = result;
    this.type = type;
    this.startTime = startTime;
    this.endTime = endTime;
    this.name = name;
    this.status = status;
  }
}
