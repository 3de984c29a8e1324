Feature: Add
  Scenario: one
    Given 1
  @fast
  Scenario: two
    Given 2
