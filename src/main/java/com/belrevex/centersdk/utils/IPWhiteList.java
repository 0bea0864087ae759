/*
 * A singleton set of allowed IPv4 address strings, matched by exact text. Single addresses go in
 * through add, and ranges through addSection. add, remove and contains all ignore empty input.
 */
package com.belrevex.centersdk.utils;

import java.util.HashSet;

import org.apache.commons.lang3.StringUtils;

public class IPWhiteList {
    
    public static final IPWhiteList INSTANCE=new IPWhiteList();
    
    private HashSet<String> ips=new HashSet<String>();
    
    private IPWhiteList() {
        addSection("","1-254");
        addSection("","1-254");
        addSection("","1-254");
        addSection("","1-254");
        add("");
        add("");
        add("");
        add("");
    }
    
    public void add(String ip){
        if(StringUtils.isEmpty(ip)){
            return;
        }
        ips.add(ip);
    }
    
    public void remove(String ip){
        if(StringUtils.isEmpty(ip)){
            return;
        }
        ips.remove(ip);
    }
    
    public void addSection(String ip,String param){
        if(ip.split("\\.").length!=3){
            return;
        }
        String[] results=param.split("-");
        int start=Integer.parseInt(results[0]);
        int end=Integer.parseInt(results[1]);
        int delta=end-start;
        if(delta<0){
            return;
        }
        String currentIP=null;
        for(int i=start;i<=end;i++){
            currentIP=ip+"."+i;
            add(currentIP);
        }
        currentIP=null;
    }
    
    public boolean contains(String ip){
        if(StringUtils.isEmpty(ip)){
            return false;
        }
        return ips.contains (ip);
    }
}
