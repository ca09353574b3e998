/*
 * Holds twenty-two int values with plain getters and setters, plus four static helpers that each
 * test one bit of an int. The setters do no range checks, and every field starts at 0, which all
 * four helpers read as false. The helpers do not use instance state. Each masks a single bit, so
 * any combination can be true at once. Bits above value 8 are ignored, and a negative value such
 * as -1 has every tested bit set.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class Authorizations implements Serializable {
    private int all;
    private int art;
    private int arta;
    private int artc;
    private int arth;
    private int artq;
    private int ast;
    private int asta;
    private int astc;
    private int astq;
    private int cal;
    private int cht;
    private int chtgrp;
    private int cot;
    private int crt;
    private int pot;
    private int pota;
    private int potq;
    private int repe;
    private int repeatt;
    private int ret;
    private int sct;

    public int getAll() {
        return all;
    }

    public int getArt() {
        return art;
    }

    public int getArta() {
        return arta;
    }

    public int getArtc() {
        return artc;
    }

    public int getArth() {
        return arth;
    }

    public int getArtq() {
        return artq;
    }

    public int getAst() {
        return ast;
    }

    public int getAsta() {
        return asta;
    }

    public int getAstc() {
        return astc;
    }

    public int getAstq() {
        return astq;
    }

    public int getCal() {
        return cal;
    }

    public int getCht() {
        return cht;
    }

    public int getChtgrp() {
        return chtgrp;
    }

    public int getCot() {
        return cot;
    }

    public int getCrt() {
        return crt;
    }

    public int getPot() {
        return pot;
    }

    public int getPota() {
        return pota;
    }

    public int getPotq() {
        return potq;
    }

    public int getRepe() {
        return repe;
    }

    public int getRepeatt() {
        return repeatt;
    }

    public int getRet() {
        return ret;
    }

    public int getSct() {
        return sct;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setArt(int art) {
        this.art = art;
    }

    public void setArta(int arta) {
        this.arta = arta;
    }

    public void setArtc(int artc) {
        this.artc = artc;
    }

    public void setArth(int arth) {
        this.arth = arth;
    }

    public void setArtq(int artq) {
        this.artq = artq;
    }

    public void setAst(int ast) {
        this.ast = ast;
    }

    public void setAsta(int asta) {
        this.asta = asta;
    }

    public void setAstc(int astc) {
        this.astc = astc;
    }

    public void setAstq(int astq) {
        this.astq = astq;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public void setCht(int cht) {
        this.cht = cht;
    }

    public void setChtgrp(int chtgrp) {
        this.chtgrp = chtgrp;
    }

    public void setCot(int cot) {
        this.cot = cot;
    }

    public void setCrt(int crt) {
        this.crt = crt;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public void setPota(int pota) {
        this.pota = pota;
    }

    public void setPotq(int potq) {
        this.potq = potq;
    }

    public void setRepe(int repe) {
        this.repe = repe;
    }

    public void setRepeatt(int repeatt) {
        this.repeatt = repeatt;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSct(int sct) {
        this.sct = sct;
    }

    /**
     * Tests bit value 4. For example, 6 (0b110) gives true, while 3 (0b011) gives false.
     */
    public static boolean isAdd(int per) {
        return (per & 0b100) == 4;
    }

    /**
     * Tests the lowest bit, so any odd value passes. For example, 13 (0b1101) gives true and 12
     * gives false.
     */
    public static boolean isDelete(int per) {
        return (per & 0b001) == 1;
    }

    /**
     * Tests bit value 2. For example, 6 and 7 give true, while 4 and 5 give false.
     */
    public static boolean isEdit(int per) {
        return (per & 0b010) == 2;
    }

    /**
     * Tests bit value 8, the highest bit these helpers check. For example, 13 (0b1101) gives true
     * and 7 gives false, while 16 sets none of the four tested bits and fails every helper.
     */
    public static boolean isRead(int per) {
        return (per & 0b1000) == 8;
    }
}
