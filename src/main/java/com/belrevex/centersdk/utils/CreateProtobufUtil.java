/*
 * A developer tool that prints Java source for converting between plain classes and protobuf
 * messages. main loads the outer protobuf class by name and takes its nested message classes,
 * leaving out the OrBuilder interfaces. For each message it calls createProtobufJavaCode. That
 * method reflects over the same-named class in the same package and prints a declaration line,
 * then the copyFrom, parseFrom, copyTo and toByteArray bodies as one long line. Nothing is
 * compiled or written to disk; all output goes to standard out.
 */
package com.belrevex.centersdk.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CreateProtobufUtil {

    public static void main(String[] args) throws Exception {
        
        // 姿势一 修改参数生成原始代码
        String packageStr = "com.belrevex.texaspoker.netty.protocol.lobby";
        String protobuf = "LobbyProto";

        // 姿势二 替换protobuf java 类名的同时替换调原始代码
        String protobufClass = packageStr+"."+protobuf;
        Class<?>[] classes = Class.forName(protobufClass).getClasses();
        List<String> clazzs = new ArrayList<>();
        for(Class<?> innerClass : classes){
            // getName of a nested class has the form Outer$Inner, so stripping the outer name and
            // the dollar sign leaves the message's simple name.
            String className = innerClass.getName().replace(protobufClass+"$", "");
            // Skips the OrBuilder companion interfaces, since they have no matching plain class.
            if(className.indexOf("OrBuilder") > 0){
                continue;
            }
            clazzs.add(className);
        }

        for(String clazz : clazzs){
            String protobufClazz = protobuf+ "."+clazz;
            createProtobufJavaCode( packageStr,  clazz, protobufClazz) ;
        }
    }

    public static void createProtobufJavaCode(String packageStr, String clazz, String protobufClazz) throws ClassNotFoundException { 
        
        System.out.println(clazz + " implements ProtobufSerializable<"+ protobufClazz + ">");
        
        // A plain class named packageStr plus the message's simple name must exist, or
        // ClassNotFoundException propagates out of main.
        Field[] fields = Class.forName(packageStr+ "." + clazz).getDeclaredFields();
        // The uncapitalized name doubles as the parameter name inside the generated copyFrom; for
        // example, PlayerInfo becomes playerInfo.
        clazz = StringUtils.uncapitalize(clazz);

        // 代码生成顺序不可变，有依赖
        Field.setAccessible(fields, true);
        String getStr ="";
        String setStr = "";
        for (Field field : fields) {
            String fieldName = field.getName();
            String capitalizeFieldName = StringUtils.capitalize(fieldName);

            /*
             * 根据字段类型生成相关代码
             */
            if(field.getType().getCanonicalName().indexOf("[]") >= 0){

                // Array fields map to repeated fields. For an int[] field named cards, the getter
                // part reads getCardsCount() and getCards(i) into a new int array. The setter part
                // calls addCards for each element and treats a null array as empty.
                getStr += "int "+fieldName+"Count = "+clazz+".get"+capitalizeFieldName+"Count(); "+
                        "this."+fieldName+" =  new "+field.getType().getCanonicalName().replace("[]", "")+ "["+ fieldName+"Count]; "+
                        "for (int i=0; i < "+fieldName+"Count; i++) { this."+fieldName+"[i] = " +
                                "" + clazz + ".get" + capitalizeFieldName + "(i); } ";
                
                setStr +=  "int "+fieldName+"Count = "+(fieldName+"") + " == null ? 0 : "+fieldName+".length; "+
                        "for (int i=0; i < "+fieldName+"Count; i++) { " +
                                "builder.add"+capitalizeFieldName+"(this."+fieldName+"[i]); } ";
                
            }else{
                // A scalar field maps to one getX call and one setX call.
                getStr += "this."+fieldName+" = "+clazz+".get"+capitalizeFieldName+"(); ";
                setStr += "builder.set"+capitalizeFieldName+"(this."+fieldName+"); ";
            }
        }


        // The generated parseFrom rethrows InvalidProtocolBufferException as
        // IllegalArgumentException. The printed code expects its target class to import that
        // exception and the protobuf type.
        String code =  
                "@Override "
                + "public void copyFrom("+ protobufClazz+ " "+clazz+") { "+getStr+"} "
                + "@Override "
                + "public void parseFrom(byte[] data) { "+
                "try { "+
                protobufClazz+" proto = "+protobufClazz+".parseFrom(data); "+
                "copyFrom(proto); "+
                "} catch (InvalidProtocolBufferException e) { "+
                "throw new IllegalArgumentException(e); "+
                "} "+

                "} "
                +"@Override "+
                "public "+protobufClazz+" copyTo() { "+
                protobufClazz+".Builder builder = "+protobufClazz+".newBuilder(); "+
                setStr+
                "return builder.build(); "+
                "} "
                +"@Override "+
                "public byte[] toByteArray() { "+
                "return this.copyTo().toByteArray(); "+
                "} ";

        System.out.println(code);

    }
}
