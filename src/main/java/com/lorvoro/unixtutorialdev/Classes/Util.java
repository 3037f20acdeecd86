/*
 * Holds how many items each command and script category has, plus their totals, which the status
 * screens use as denominators for completion percentages.
 */
package com.lorvoro.unixtutorialdev.Classes;

public class Util {
static int cmdFileMngt=11;
    static int cmdDisk=4;
    static int cmdInstall=5;
    static int cmdNetwork=8;
    static int cmdFilter=10;
    static int cmdProcess=4;
    static int cmdUserMgt=3;
    static int cmdUtil=9;

/**
 * Sum of the eight command counts, 54; it is a double so that dividing an int count by it keeps
 * the fraction.
 */
public static double totalCommands=(cmdFileMngt+cmdDisk+cmdInstall+cmdNetwork+cmdFilter+cmdProcess+cmdUserMgt+cmdUtil);
    public static double totalTheory=8;

    static int scriptBasic=5;
    static  int scriptDisk=3;
    static int scriptOthers=3;
    static int scriptNetwork=2;
    static  int scriptCondition=10;
    static int scriptFileMngt=1;
    static int scriptFunction=2;
    static  int scriptSql=1;

    /**
     * Sum of the eight script counts, 27.
     */
    public static double totalScripts=(scriptBasic+scriptOthers+scriptNetwork+scriptCondition+scriptDisk+scriptFileMngt+scriptFunction+scriptSql);
}
