/*
 * Book record stored through LitePal, holding an id, an Integer image, an image string, a path and
 * a title; each setter returns this so a record can be built in one chained expression.
 */
package com.talrerix.dusgzo.youu.entity;

import org.litepal.crud.LitePalSupport;

public class BookModel extends LitePalSupport {

   /**
    * Boxed Long, so it stays null until set.
    */
   private Long id;
    private Integer image;
    private String img;
    private String path;
    private String title;

    public Long getId() {
        return id;
    }

    /**
     * Boxed Integer, so this returns null when image was never set.
     */
    public Integer getImage() {
        return image;
    }

    public String getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public BookModel setId(Long id) {
        this.id = id;
        return this;
    }

    public BookModel setImage(Integer image) {
        this.image = image;
        return this;
    }

    public BookModel setImg(String img) {
        this.img = img;
        return this;
    }

    public BookModel setPath(String path) {
        this.path = path;
        return this;
    }

    public BookModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
