/*
 * Holds the values entered locally for a PDF form, split into six lists by field kind: check box,
 * date, drop-down, edit text, image and radio button. clone and cloneInner build copies by cloning
 * each element through cloneList, and equals compares the six lists pair by pair. openEditables
 * and closeEditables set the editable flag on every element of the five kinds that carry one. The
 * lists start out null and are replaced whole by the setters, and clone and equals call
 * PdfUtil.nonNullArrays before they touch them.
 */
package com.calratec.signing.model;

import com.calratec.pdfviewer.util.PdfUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF 로컬 입력값 파라미터 등록용 Model
 * <p>
 *
 */
public class PdfDataModel implements Serializable {

    /**
     * Each list is null until its setter runs; the setters store the caller's list itself, so
     * later changes the caller makes to it show up here.
     */
    private List<PdfCheckBoxDataModel> checkBoxFields;

    private List<PdfDateDataModel> dateFields;

    private List<PdfDropDownDataModel> dropDownFields;

    private List<PdfEditTextDataModel> editTextFields;

    private List<PdfImageDataModel> imageFields;

    private List<PdfRadioButtonDataModel> radioButtonFields;

    /**
     * @param target : 목적지 PdfDataModel
     */
    private void cloneInternal(final PdfDataModel target) {
        // Each list is replaced by a new list of cloned elements, so target ends up sharing no
        // list or element object with this one; every list here must be non-null because cloneList
        // reads its size.
        target.setCheckBoxFields(cloneList(getCheckBoxFields()));
        target.setDateFields(cloneList(getDateFields()));
        target.setDropDownFields(cloneList(getDropDownFields()));
        target.setEditTextFields(cloneList(getEditTextFields()));
        target.setImageFields(cloneList(getImageFields()));
        target.setRadioButtonFields(cloneList(getRadioButtonFields()));
    }

    /**
     * @param source : 원본
     * @return copied list (원본 리스트를 복사)
     */
    private List cloneList(List source) {
        // Sizes the copy to the source, then clones each element through the clone method of
        // whichever of the six data model types it is; an element matching none of them, including
        // null, is left out, so [a, null, b] becomes [a', b']. The raw List type lets one method
        // serve all six lists.
        ArrayList cloneList = new ArrayList(source.size());

        for (Object obj : source) {
            if (obj instanceof PdfEditTextDataModel) {
                cloneList.add(((PdfEditTextDataModel) obj).clone());
            } else if (obj instanceof PdfCheckBoxDataModel) {
                cloneList.add(((PdfCheckBoxDataModel) obj).clone());
            } else if (obj instanceof PdfDateDataModel) {
                cloneList.add(((PdfDateDataModel) obj).clone());
            } else if (obj instanceof PdfDropDownDataModel) {
                cloneList.add(((PdfDropDownDataModel) obj).clone());
            } else if (obj instanceof PdfRadioButtonDataModel) {
                cloneList.add(((PdfRadioButtonDataModel) obj).clone());
            } else if (obj instanceof PdfImageDataModel) {
                cloneList.add(((PdfImageDataModel) obj).clone());
            }
        }

        return cloneList;
    }

    /**
     * Compares by List.equals, meaning same size and equal elements at the same positions, so [a,
     * b] and [b, a] differ; first must be non-null.
     */
    private boolean equalityOfSet(List first, List second) {
        return first.equals(second);
    }

    /**
     * Image fields are skipped because PdfImageDataModel has no editable flag, and a null list is
     * passed over instead of failing.
     */
    private void setEditables(boolean isEditable) {
        if (editTextFields != null) {
            for (PdfEditTextDataModel it : editTextFields) {
                it.setEditable(isEditable);
            }
        }

        if (dateFields != null) {
            for (PdfDateDataModel it : dateFields) {
                it.setEditable(isEditable);
            }
        }

        if (dropDownFields != null) {
            for (PdfDropDownDataModel it : dropDownFields) {
                it.setEditable(isEditable);
            }
        }

        if (checkBoxFields != null) {
            for (PdfCheckBoxDataModel it : checkBoxFields) {
                it.setEditable(isEditable);
            }
        }

        if (radioButtonFields != null) {
            for (PdfRadioButtonDataModel it : radioButtonFields) {
                it.setEditable(isEditable);
            }
        }
    }

    @Override
    public Object clone() {
        // Runs before cloneInternal, which calls size() on every list through cloneList.
        PdfUtil.nonNullArrays(this);

        PdfDataModel copied = new PdfDataModel();
        cloneInternal(copied);

        return copied;
    }

    /**
     * Copies into an existing target without calling PdfUtil.nonNullArrays, so all six lists of
     * this object must already be non-null; the target's previous lists are replaced, not merged.
     */
    public void cloneInner(final PdfDataModel target) {
        cloneInternal(target);
    }

    public void closeEditables() {
        setEditables(false);
    }

    @Override
    public boolean equals(Object obj) {
        // Null also lands here, since instanceof is false for null.
        if (!(obj instanceof PdfDataModel)) {
            return false;
        }

        PdfDataModel target = (PdfDataModel) obj;

        // Done on both sides before comparing, because equalityOfSet calls equals on this side's
        // list; the && chain stops at the first list that differs.
        PdfUtil.nonNullArrays(this);
        PdfUtil.nonNullArrays(target);

        return equalityOfSet(getCheckBoxFields(), target.getCheckBoxFields())
                && equalityOfSet(getDateFields(), target.getDateFields())
                && equalityOfSet(getDropDownFields(), target.getDropDownFields())
                && equalityOfSet(getEditTextFields(), target.getEditTextFields())
                && equalityOfSet(getRadioButtonFields(), target.getRadioButtonFields())
                && equalityOfSet(getImageFields(), target.getImageFields());
    }

    public List<PdfCheckBoxDataModel> getCheckBoxFields() {
        return checkBoxFields;
    }

    public List<PdfDateDataModel> getDateFields() {
        return dateFields;
    }

    public List<PdfDropDownDataModel> getDropDownFields() {
        return dropDownFields;
    }

    public List<PdfEditTextDataModel> getEditTextFields() {
        return editTextFields;
    }

    public List<PdfImageDataModel> getImageFields() {
        return imageFields;
    }

    public List<PdfRadioButtonDataModel> getRadioButtonFields() {
        return radioButtonFields;
    }

    public void openEditables() {
        setEditables(true);
    }

    public void setCheckBoxFields(List<PdfCheckBoxDataModel> checkBoxFields) {
        this.checkBoxFields = checkBoxFields;
    }

    public void setDateFields(List<PdfDateDataModel> dateFields) {
        this.dateFields = dateFields;
    }

    public void setDropDownFields(List<PdfDropDownDataModel> dropDownFields) {
        this.dropDownFields = dropDownFields;
    }

    public void setEditTextFields(List<PdfEditTextDataModel> editTextFields) {
        this.editTextFields = editTextFields;
    }

    public void setImageFields(List<PdfImageDataModel> imageFields) {
        this.imageFields = imageFields;
    }

    public void setRadioButtonFields(List<PdfRadioButtonDataModel> radioButtonFields) {
        this.radioButtonFields = radioButtonFields;
    }
}
