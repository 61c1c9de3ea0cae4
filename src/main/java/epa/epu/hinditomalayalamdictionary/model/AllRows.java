/*
 * Plain holder for one dictionary row: a Hindi word, its Malayalam counterpart and a pos value,
 * each read and written through matching getters and setters with no checks.
 */
package epa.epu.hinditomalayalamdictionary.model;

public class AllRows {
    String hindi, malayalam, pos;

    public String getHindi() {
        return hindi;
    }

    public void setHindi(String hindi) {
        this.hindi = hindi;
    }

    public String getMalayalam() {
        return malayalam;
    }

    public void setMalayalam(String malayalam) {
        this.malayalam = malayalam;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
