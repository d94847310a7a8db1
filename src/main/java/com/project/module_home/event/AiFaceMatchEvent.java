/*
 * Event carrying an image string and a search type in public fields.
 */
package com.project.module_home.event;

public class AiFaceMatchEvent {
    public String realImg;
    public String searchType;

    public AiFaceMatchEvent(String realImg, String type) {
        this.realImg = realImg;
        this.searchType = type;
    }
}
