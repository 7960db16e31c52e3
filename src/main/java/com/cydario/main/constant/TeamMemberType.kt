/*
 * Team member categories; each integer code is accepted but not stored as a property.
 */
package com.cydario.main.constant

enum class TeamMemberType(type:Int) {
    black(-1),
    normal(0),

    lately(1),

    month(2),
    speak(3),

    week(4),
    weeks(5)


}
