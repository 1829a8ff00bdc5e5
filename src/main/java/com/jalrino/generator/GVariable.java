/*
 * Keeps app-wide flags on the Application object, so any component can reach them through
 * getApplication(). There are four play options with getters and setters, plus six language flags,
 * and all of them start false. The language setters take no argument and can only set their flag
 * to true; nothing in the class clears one, so more than one language can be true at the same
 * time.
 */
package com.jalrino.generator;

import android.app.Application;

/**
 * this class is to maintain developer specified boolean return value for "Allow repetition"
 * code snippet:
 *
 *         GVariable gVariable = (GVariable)getApplication();
 *         Boolean r =  gVariable.get_Allow_Repetition();
 */
public class GVariable extends Application {
    /**
     * The option flags change only through their setters, which store the given Boolean as is,
     * null included.
     */
    private Boolean _Allow_Repetition = false;
    private Boolean _Order_Matter = false;
    private Boolean _ExPalindromeNum = false;
    private Boolean _ExFibonacciNum = false;

    /**
     * Each language flag stays false until its own setter runs.
     */
    private Boolean _Spanish = false;
    private Boolean _English = false;
    private Boolean _Arabic = false;
    private Boolean _Hindi = false;
    private Boolean _Mandarin = false;
    private Boolean _Portuguese = false;

    /**
     * App Level return value for "Allow repetition"
     * @return true if repetition is allowed
     */
    public Boolean get_Allow_Repetition() {
        return this._Allow_Repetition;
    }
    /**
     * No check is made, so the getter returns exactly the value stored here.
     */
    public void set_Allow_Repetition(Boolean _Allow_Repetition) {
        this._Allow_Repetition = _Allow_Repetition;
    }

    public Boolean get_Order_Matter() {
        return this._Order_Matter;
    }
    public void set_Order_Matter(Boolean _Order_Matter) {
        this._Order_Matter = _Order_Matter;
    }

    public Boolean get_ExPalindromeNum() {
        return this._ExPalindromeNum;
    }
    public void set_ExPalindromeNum(Boolean _ExPalindromeNum) {
        this._ExPalindromeNum = _ExPalindromeNum;
    }

    public Boolean get_ExFibonacciNum() {
        return this._ExFibonacciNum;
    }
    public void set_ExFibonacciNum(Boolean _ExFibonacciNum) {
        this._ExFibonacciNum = _ExFibonacciNum;
    }

    public Boolean get_Arabic() {
        return this._Arabic;
    }
    /**
     * This marks Arabic true and leaves the other language flags as they are; the other five
     * setters behave the same way.
     */
    public void set_Arabic() {
        this._Arabic = true;
    }
    public Boolean get_English() {
        return this._English;
    }
    public void set_English() {
        this._English = true;
    }
    public Boolean get_Hindi() {
        return this._Hindi;
    }
    public void set_Hindi() {
        this._Hindi = true;
    }
    public Boolean get_Mandarin() {
        return this._Mandarin;
    }
    public void set_Mandarin() {
        this._Mandarin = true;
    }
    public Boolean get_Portuguese() {
        return this._Portuguese;
    }
    public void set_Portuguese() {
        this._Portuguese = true;
    }
    public Boolean get_Spanish() {
        return this._Spanish;
    }
    public void set_Spanish() {
        this._Spanish = true;
    }
}
