/*
 * Mutable record of three strings, ex_name, example and heading, each set by the constructor and
 * replaceable through its own setter.
 */
package com.lorvoro.unixtutorialdev.Model;

public class CmdItem {

     private String ex_name, example, heading;
     /**
      * Arguments are matched by position, so swapping example and heading still compiles but
      * stores each in the other's field.
      */
     public CmdItem(String ex_name, String example, String heading){
        this.ex_name = ex_name;
        this.example = example;
        this.heading = heading;
    }

    public String getEx_name() {
        return ex_name;
    }

    public void setEx_name(String ex_name) {
        this.ex_name = ex_name;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

}
