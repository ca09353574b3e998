/*
 * Groups a tag code and a tag type with a list of Tag objects.
 */
package com.bravofen.audit.data.res;

import com.bravofen.audit.data.enums.TagType;

import java.io.Serializable;
import java.util.List;

public class TagFind implements Serializable {
    private String tagCode;
    /**
     * Unlike the other two fields, tagList has package access, so classes in this package can read
     * or replace it without the accessors.
     */
    List<Tag> tagList;
    private TagType tagType;

    public String getTagCode() {
        return this.tagCode;
    }

    public List<Tag> getTagList() {
        return this.tagList;
    }

    public TagType getTagType() {
        return this.tagType;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public void setTagType(TagType tagType) {
        this.tagType = tagType;
    }
}
