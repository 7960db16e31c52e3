/*
 * Data for one classification entry; colour defaults to #EF869B and isSelect to false.
 */
package com.cydario.main.model

data class TeamClsModel(val id : Int, var imgUrl : String, var classifyName : String,var colour :String = "#EF869B", var isSelect : Boolean = false)
